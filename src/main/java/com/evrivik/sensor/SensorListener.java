/*
 * Receives the readings that SensorAgent.onSensorChanged takes from each event, one method per
 * sensor type. Three-axis sensors get values[0] to values[2], and single-value sensors get
 * values[0].
 */
package com.evrivik.sensor;

//传感器回调。在调用方法SensorAgent.getInstance().setListener(this)后有效。
public interface SensorListener {
    void onAccelerometer(float x, float y, float z);//加速度传感器回调

    void onMagneticField(float x, float y, float z);//磁场传感器回调

    void onOrientation(float x, float y, float z);//方向传感器回调

    /**
     * SensorAgent converts these with Math.toDegrees before calling, so they arrive in degrees.
     */
    void onGyroscope(float alpha, float beta, float gamma);//陀螺仪传感器回调

    void onGravity(float x, float y, float z);//重力传感器回调

    void onLinearAcceleration(float x, float y, float z);//线性加速度传感器回调

    void onAmbientTemperature(float celsius);//温度传感器回调

    void onLight(float lux);//光感传感器回调

    void onProximity(float proximity);//距离传感器回调

    void onPressure(float pressure);//压强传感器回调

    void onStepCounter(float step);//计步传感器回调

    void onStepDetector(float step);//计步传感器回调
}
