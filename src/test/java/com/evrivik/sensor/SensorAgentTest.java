/*
 * Feeds fake sensor events through Robolectric's SensorManager shadow and records what SensorAgent
 * passes to its listener. It checks which sensors the agent registers for as each one is switched,
 * and checks that pause and resume drop and then restore only the switched-on ones.
 */
package com.evrivik.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.evrivik.example.ExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SensorAgentTest {

	@Test
	public void switchedSensorsReachTheListenerAndFollowPauseAndResume() {
		ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
		ShadowSensorManager sensors = shadowOf((SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
		Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
		Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
		Sensor linearAcceleration = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION);
		// The sensors are added before anything is switched on, because the agent can register
		// only for sensors the manager reports.
		sensors.addSensor(accelerometer);
		sensors.addSensor(gyroscope);
		sensors.addSensor(light);
		sensors.addSensor(gravity);
		sensors.addSensor(linearAcceleration);

		List<String> heard = new ArrayList<>();
		SensorAgent agent = SensorAgent.getInstance();
		// A dynamic proxy records each listener call as its method name plus its arguments, so
		// every SensorListener method is covered without writing each one out.
		agent.setListener((SensorListener) Proxy.newProxyInstance(SensorListener.class.getClassLoader(),
				new Class<?>[] {SensorListener.class}, (proxy, method, args) -> {
					heard.add(method.getName() + Arrays.toString(args));
					return null;
				}));
		agent.setAccelerometerOnOff(true);
		agent.setGyroscopeOnOff(true);
		// The agent itself is the object registered with SensorManager, which is why hasListener
		// is asked about agent.
		assertTrue(sensors.hasListener(agent, accelerometer));
		assertTrue(sensors.hasListener(agent, gyroscope));

		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1, 2, 3}).build());
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, new float[] {(float) Math.PI, 0, 0}).build());
		// Accelerometer values pass through unchanged, while gyroscope input is turned from
		// radians to degrees: π rad/s becomes 180.0.
		assertEquals(Arrays.asList("onAccelerometer[1.0, 2.0, 3.0]", "onGyroscope[180.0, 0.0, 0.0]"), heard);

		// Gravity and linear acceleration come in m/s² and reach the listener unchanged.
		heard.clear();
		agent.setGravityOnOff(true);
		agent.setLinearAccelerationOnOff(true);
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[] {0, 0, 9.5f}).build());
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(linearAcceleration, new float[] {1, 0, 0}).build());
		assertEquals(Arrays.asList("onGravity[0.0, 0.0, 9.5]", "onLinearAcceleration[1.0, 0.0, 0.0]"), heard);
		agent.setGravityOnOff(false);
		agent.setLinearAccelerationOnOff(false);

		// Switching a sensor off both clears its flag and unregisters it from the manager.
		agent.setGyroscopeOnOff(false);
		assertFalse(agent.getGyroscopeOnOff());
		assertFalse(sensors.hasListener(agent, gyroscope));

		controller.pause();
		// Pausing the activity unregisters the agent from every sensor at once.
		assertFalse(sensors.hasListener(agent));
		controller.resume();
		assertTrue(sensors.hasListener(agent, accelerometer));
		// Resume restores only the sensors still switched on: the accelerometer returns, the
		// gyroscope was switched off, and light was never switched on.
		assertFalse(sensors.hasListener(agent, gyroscope));
		assertFalse(sensors.hasListener(agent, light));
		assertTrue(agent.getAccelerometerOnOff());
	}
}
