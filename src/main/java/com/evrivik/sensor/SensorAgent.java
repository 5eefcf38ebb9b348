/*
 * Wraps the Android SensorManager in one shared object that switches twelve sensor types on and
 * off and forwards their readings to one SensorListener. Callers use the setXOnOff methods. Each
 * records the wanted state in a boolean flag, then registers or unregisters this object for that
 * type's default sensor. On onPause every registration is dropped at once, and onResume
 * re-registers only the sensors whose flags are true, so the flags are the state that survives a
 * pause. Incoming events are routed by sensor type in onSensorChanged, logged in most cases, and
 * passed to the listener if one is set.
 */
package com.evrivik.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.evrivik.android.ActivityListener;
import com.evrivik.android.ActivityManager;

public class SensorAgent implements SensorEventListener, ActivityListener {
    public static final String TAG = SensorAgent.class.getSimpleName();

    /**
     * The single shared object, created lazily by getInstance; nothing in this class ever clears
     * it.
     */
    private static SensorAgent instance;

    /**
     * Only one receiver at a time. setListener replaces any earlier one, and while it is null
     * onSensorChanged still logs but drops the readings.
     */
    private SensorListener listener;

    /**
     * Each flag holds the wanted state of one sensor. Only its setXOnOff method writes it, and
     * onResume reads it to decide what to register again; the turnOn and turnOff methods leave the
     * flags untouched.
     */
    private boolean isAccelerometerOn = false;
    private boolean isMagneticFieldOn = false;
    private boolean isOrientationOn = false;
    private boolean isGyroscopeOn = false;
    private boolean isGravityOn = false;
    private boolean isLinearAccelerationOn = false;
    private boolean isAmbientTemperatureOn = false;
    private boolean isLightOn = false;
    private boolean isProximityOn = false;
    private boolean isPressureOn = false;
    private boolean isStepCounterOn = false;
    private boolean isStepDetectorOn = false;



    /**
     * Fetched once in the constructor from the current activity and used for every register and
     * unregister call.
     */
    private final SensorManager sensorManager;

    /**
     * Registers this object for the default accelerometer at SENSOR_DELAY_FASTEST, the only sensor
     * here not using SENSOR_DELAY_GAME. Called directly, it leaves isAccelerometerOn unchanged, so
     * onResume would not bring this registration back after a pause. setAccelerometerOnOff is the
     * path that keeps the flag and the registration in step.
     */
    public void turnOnAccelerometer() {
        Sensor accSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, accSensor, SensorManager.SENSOR_DELAY_FASTEST);
    }
    /**
     * Same pattern as each turnOn method below: look up the default sensor of one type and
     * register at SENSOR_DELAY_GAME, without touching the matching flag.
     */
    public void turnOnMagneticField() {
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_GAME);
    }
    public void turnOnOrientation() {
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_GAME);
    }
    public void turnOnGyroscope() {
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_GAME);
    }
    public void turnOnGravity() {
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_GAME);
    }
    public void turnOnLinearAcceleration() {
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_GAME);
    }
    public void turnOnAmbientTemperature() {
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_GAME);
    }
    public void turnOnLight() {
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_GAME);
    }
    public void turnOnProximity() {
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_GAME);
    }
    public void turnOnPressure() {
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_GAME);
    }
    public void turnOnStepCounter() {
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_GAME);
    }
    public void turnOnStepDetector() {
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_GAME);
    }
    /**
     * Removes only this object's registration for the default sensor of this type, so other
     * sensors keep delivering. Like the turnOn methods, the turnOff methods leave the flags as
     * they are.
     */
    public void turnOffAccelerometer() {
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
    }
    public void turnOffMagneticField() {
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD));
    }
    public void turnOffOrientation() {
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION));
    }
    public void turnOffGyroscope() {
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE));
    }
    public void turnOffGravity() {
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY));
    }
    public void turnOffLinearAcceleration() {
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION));
    }
    public void turnOffAmbientTemperature() {
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE));
    }
    public void turnOffLight() {
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT));
    }
    public void turnOffProximity() {
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY));
    }
    public void turnOffPressure() {
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE));
    }
    public void turnOffStepCounter() {
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER));
    }
    public void turnOffStepDetector() {
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR));
    }




    /**
     * Drops every sensor registration of this object in one call but keeps the flags, so onResume
     * can restore the same set of sensors.
     */
    @Override
    public void onPause() {
        //停止检测
        sensorManager.unregisterListener(this);
    }

    /**
     * Re-registers each sensor whose flag is true by calling its turnOn method, in the fixed order
     * of the checks below; sensors with a false flag stay off. For example, after
     * setLightOnOff(true) followed by a pause, only the light sensor is registered again here.
     */
    @Override
    public void onResume() {
        if (isAccelerometerOn)
            turnOnAccelerometer();
        if (isMagneticFieldOn)
            turnOnMagneticField();
        if (isOrientationOn)
            turnOnOrientation();
        if (isGyroscopeOn)
            turnOnGyroscope();
        if (isGravityOn)
            turnOnGravity();
        if (isLinearAccelerationOn)
            turnOnLinearAcceleration();
        if (isAmbientTemperatureOn)
            turnOnAmbientTemperature();
        if (isLightOn)
            turnOnLight();
        if (isProximityOn)
            turnOnProximity();
        if (isPressureOn)
            turnOnPressure();
        if (isStepCounterOn)
            turnOnStepCounter();
        if (isStepDetectorOn)
            turnOnStepDetector();
    }

    /**
     * Lazy creation with a double check. The outer null test skips the lock once the object
     * exists, and the inner test repeats the check while holding the class lock, so a thread that
     * waited on the lock sees the object already made. The first call needs
     * ActivityManager.getActivity() to return an activity.
     */
    public static SensorAgent getInstance() {
        if (null == instance) {
            synchronized (SensorAgent.class) {
                if (null == instance) {
                    instance = new SensorAgent();
                    Log.d(TAG, "instance create success.");
                }
            }
        }

        return instance;
    }

    /**
     * Private, so getInstance is the only way to get the object. The sensor service is read from
     * the current activity. This object is then passed to ActivityManager.registerListener as an
     * ActivityListener, the interface that declares onPause and onResume.
     */
    private SensorAgent() {
        sensorManager = (SensorManager) ActivityManager.getActivity().getSystemService(Context.SENSOR_SERVICE);
        ActivityManager.registerListener(this);
    }

    /**
     * Replaces any earlier listener. Passing null stops delivery while the sensors stay
     * registered.
     */
    public void setListener(SensorListener listener) {
        this.listener = listener;
    }


    /**
     * Records the wanted state before applying it, so that onResume uses the same value after a
     * pause. Every setXOnOff method below follows this order.
     */
    public void setMagneticFieldOnOff(boolean onOff) {
        this.isMagneticFieldOn = onOff;
        if (onOff)
            turnOnMagneticField();
        else
            turnOffMagneticField();
    }
    /**
     * Returns the recorded wish, not whether the device has this sensor or the registration took
     * effect; the result of registerListener is not kept anywhere.
     */
    public boolean getMagneticFieldOnOff() {
        return this.isMagneticFieldOn;
    }


    public void setOrientationOnOff(boolean onOff) {
        this.isOrientationOn = onOff;
        if (onOff)
            turnOnOrientation();
        else
            turnOffOrientation();
    }
    public boolean getOrientationOnOff() {
        return this.isOrientationOn;
    }


    public void setGyroscopeOnOff(boolean onOff) {
        this.isGyroscopeOn = onOff;
        if (onOff)
            turnOnGyroscope();
        else
            turnOffGyroscope();
    }
    public boolean getGyroscopeOnOff() {
        return this.isGyroscopeOn;
    }


    public void setGravityOnOff(boolean onOff) {
        this.isGravityOn = onOff;
        if (onOff)
            turnOnGravity();
        else
            turnOffGravity();
    }
    public boolean getGravityOnOff() {
        return this.isGravityOn;
    }


    public void setLinearAccelerationOnOff(boolean onOff) {
        this.isLinearAccelerationOn = onOff;
        if (onOff)
            turnOnLinearAcceleration();
        else
            turnOffLinearAcceleration();
    }
    public boolean getLinearAccelerationOnOff() {
        return this.isLinearAccelerationOn;
    }


    public void setAmbientTemperatureOnOff(boolean onOff) {
        this.isAmbientTemperatureOn = onOff;
        if (onOff)
            turnOnAmbientTemperature();
        else
            turnOffAmbientTemperature();
    }
    public boolean getAmbientTemperatureOnOff() {
        return this.isAmbientTemperatureOn;
    }


    public void setLightOnOff(boolean onOff) {
        this.isLightOn = onOff;
        if (onOff)
            turnOnLight();
        else
            turnOffLight();
    }
    public boolean getLightOnOff() {
        return this.isLightOn;
    }


    public void setProximityOnOff(boolean onOff) {
        this.isProximityOn = onOff;
        if (onOff)
            turnOnProximity();
        else
            turnOffProximity();
    }
    public boolean getProximityOnOff() {
        return this.isProximityOn;
    }


    public void setPressureOnOff(boolean onOff) {
        this.isPressureOn = onOff;
        if (onOff)
            turnOnPressure();
        else
            turnOffPressure();
    }
    public boolean getPressureOnOff() {
        return this.isPressureOn;
    }


    public void setStepCounterOnOff(boolean onOff) {
        this.isStepCounterOn = onOff;
        if (onOff)
            turnOnStepCounter();
        else
            turnOffStepCounter();
    }
    public boolean getStepCounterOnOff() {
        return this.isStepCounterOn;
    }


    public void setStepDetectorOnOff(boolean onOff) {
        this.isStepDetectorOn = onOff;
        if (onOff)
            turnOnStepDetector();
        else
            turnOffStepDetector();
    }
    public boolean getStepDetectorOnOff() {
        return this.isStepDetectorOn;
    }


    /**
     * Turning the accelerometer on through here registers it at SENSOR_DELAY_FASTEST rather than
     * the game rate.
     */
    public void setAccelerometerOnOff(boolean onOff) {
        this.isAccelerometerOn = onOff;
        if (onOff)
            turnOnAccelerometer();
        else
            turnOffAccelerometer();
    }
    public boolean getAccelerometerOnOff() {
        return this.isAccelerometerOn;
    }

    /**
     * Routes each event by its sensor type. Three-axis sensors read values[0], values[1] and
     * values[2]; single-value sensors read only values[0]. Every case except the accelerometer
     * logs the reading with Log.d before calling the listener. An event of a type not listed falls
     * to default and is ignored.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Readings go to the listener unchanged, with no log line for this fast-rate
                // sensor.
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                if (null != this.listener)
                    this.listener.onAccelerometer(x, y, z);
                break;

            case Sensor.TYPE_MAGNETIC_FIELD:
                float xMagneticField = event.values[0];//不同设备数据不同
                float yMagneticField = event.values[1];
                float zMagneticField = event.values[2];
                // The log text is formatted on every event, before the listener check, so logging
                // happens even when no listener is set.
                String magneticFieldLog = "磁场传感器回调: X_lateral: %f, Y_longitudinal: %f, Z_vertical: %f\n";
                Log.d(TAG, String.format(magneticFieldLog, xMagneticField, yMagneticField, zMagneticField));
                if (null != this.listener)
                    this.listener.onMagneticField(xMagneticField, yMagneticField, zMagneticField);
                break;
            case Sensor.TYPE_ORIENTATION:
                float xOrientation = event.values[0];
                float yOrientation = event.values[1];
                float zOrientation = event.values[2];
                String orientationLog = "方向传感器回调: X_lateral: %f, Y_longitudinal: %f, Z_vertical: %f\n";
                Log.d(TAG, String.format(orientationLog, xOrientation, yOrientation, zOrientation));
                if (null != this.listener)
                    this.listener.onOrientation(xOrientation, yOrientation, zOrientation);
                break;
            case Sensor.TYPE_GYROSCOPE:
                // Each axis is converted from radians with Math.toDegrees before logging and
                // delivery, so the listener gets degrees; for example 1.0 becomes about 57.2958
                // and Math.PI becomes 180.0.
                float alphaGyroscope = (float) Math.toDegrees(event.values[0]);
                float betaGyroscope = (float) Math.toDegrees(event.values[1]);
                float gammaGyroscope = (float) Math.toDegrees(event.values[2]);
                String gyroscopeLog = "陀螺仪传感器回调: X: %f, Y: %f, Z: %f\n";
                Log.d(TAG, String.format(gyroscopeLog, alphaGyroscope, betaGyroscope, gammaGyroscope));
                if (null != this.listener)
                    this.listener.onGyroscope(alphaGyroscope, betaGyroscope, gammaGyroscope);
                break;
            case Sensor.TYPE_GRAVITY:
                float xGravity = event.values[0];
                float yGravity = event.values[1];
                float zGravity = event.values[2];
                String gravityLog = "重力传感器回调: X: %f, Y: %f, Z: %f\n";
                Log.d(TAG, String.format(gravityLog, xGravity, yGravity, zGravity));
                if (null != this.listener)
                    this.listener.onGravity(xGravity, yGravity, zGravity);
                break;
            case Sensor.TYPE_LINEAR_ACCELERATION:
                float xLinearAcceleration = event.values[0];
                float yLinearAcceleration = event.values[1];
                float zLinearAcceleration = event.values[2];
                String linearAccelerationLog = "线性加速度传感器回调: X: %f, Y: %f, Z: %f\n";
                Log.d(TAG, String.format(linearAccelerationLog, xLinearAcceleration, yLinearAcceleration, zLinearAcceleration));
                if (null != this.listener)
                    this.listener.onLinearAcceleration(xLinearAcceleration, yLinearAcceleration, zLinearAcceleration);
                break;
            case Sensor.TYPE_AMBIENT_TEMPERATURE:
                // This and the remaining single-value cases pass values[0] straight through with
                // no conversion.
                float ambientTemperature = event.values[0];
                String ambientTemperatureLog = "温度传感器回调: %f\n";
                Log.d(TAG, String.format(ambientTemperatureLog, ambientTemperature));
                if (null != this.listener)
                    this.listener.onAmbientTemperature(ambientTemperature);
                break;
            case Sensor.TYPE_LIGHT:
                float lux = event.values[0];
                String lightLog = "光感传感器回调: %f\n";
                Log.d(TAG, String.format(lightLog, lux));
                if (null != this.listener)
                    this.listener.onLight(lux);
                break;
            case Sensor.TYPE_PROXIMITY:
                float proximity = event.values[0];
                String proximityLog = "距离传感器回调: %f\n";
                Log.d(TAG, String.format(proximityLog, proximity));
                if (null != this.listener)
                    this.listener.onProximity(proximity);
                break;
            case Sensor.TYPE_PRESSURE:
                float pressure = event.values[0];
                String pressureLog = "压强传感器回调: %f\n";
                Log.d(TAG, String.format(pressureLog, pressure));
                if (null != this.listener)
                    this.listener.onPressure(pressure);
                break;
            case Sensor.TYPE_STEP_COUNTER:
                // The counter reading is passed on as the float in values[0], as given; no
                // difference from an earlier reading is taken here.
                float stepCounter = event.values[0];
                String stepCounterLog = "计步传感器回调(Count): %f\n";
                Log.d(TAG, String.format(stepCounterLog, stepCounter));
                if (null != this.listener)
                    this.listener.onStepCounter(stepCounter);
                break;
            case Sensor.TYPE_STEP_DETECTOR:
                float stepDetector = event.values[0];
                String stepDetectorLog = "计步传感器回调(Detector): %f\n";
                Log.d(TAG, String.format(stepDetectorLog, stepDetector));
                if (null != this.listener)
                    this.listener.onStepDetector(stepDetector);
                break;
            default:
                break;
        }
    }

    /**
     * Accuracy changes are ignored, and no state or listener call depends on them.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }
}
