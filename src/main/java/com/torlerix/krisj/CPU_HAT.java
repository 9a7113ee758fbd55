/*
 * Steers one keepaway bot. Each move call picks a target offset, which is the origin while holding
 * the puck and otherwise a point led ahead of the puck. It then aims whichever end of the bot lies
 * closer in angle to that target and returns a Throttle with torque and thrust set from that aim
 * error and the current spin.
 */
package com.torlerix.krisj;

import com.torlerix.keepaway.Bot;
import com.torlerix.keepaway.BotController;
import com.torlerix.keepaway.Puck;
import com.torlerix.keepaway.Throttle;

import java.awt.Color;

import org.dyn4j.geometry.Vector2;

public class CPU_HAT implements BotController {
	
	public String getTeamName() { return "CPU_HAT"; }

	/**
	 * ticks counts move calls; the other two are rewritten on each call.
	 */
	long ticks = 0, ticksToTorque = 0, ticksToStop = 0;
	double TORQUE_ACCELERATION = 20;
	double AIM_THRESHOLD = Math.PI/8.0d;
	
	public Throttle move(Puck puck, Bot me, Bot rival, boolean haveControl, long millis) {
		ticks++;
		
		Throttle throttle = new Throttle();
		
		Vector2 meToTarget = null;
		if (haveControl) {
			Vector2 targetPosition = new Vector2(0, 0);
			Vector2 targetVelocity = new Vector2(0, 0);
			// With control, the target is the origin minus the bot's position and velocity, so the
			// aim allows for the bot's own drift.
			meToTarget = targetPosition.sum(targetVelocity).difference(me.position).difference(me.velocity);
		} else {
			Vector2 meToPuck = puck.position.difference(me.position);
			Vector2 targetPosition = puck.position;
			Vector2 targetVelocity = puck.velocity;
			// Both velocities are scaled by distance/5, so a puck 10 units away is led by twice
			// its velocity.
			meToTarget = targetPosition.sum(targetVelocity.product(meToPuck.getMagnitude()/5.0d)).difference(me.position).difference(me.velocity.product(meToPuck.getMagnitude()/5.0d));
		}
		
		Vector2 thruster = new Vector2(me.direction);
		double forwardDelta = thruster.getAngleBetween(meToTarget);
		Vector2 reverseThruster = new Vector2(me.direction).negate();
		double reverseDelta = reverseThruster.getAngleBetween(meToTarget);

		double thrusterDirection = 1.0d;
		double thrusterDelta = 0.0d;
		double angularVelocity = me.angularVelocity;
		
		// Thrust sign is -1 for the forward end and +1 for the reverse end.
		if (Math.abs(forwardDelta) < Math.abs(reverseDelta)) {
			thrusterDelta = forwardDelta;
			thrusterDirection = -1.0d;
		} else {
			thruster = reverseThruster;
			thrusterDelta = reverseDelta;
			thrusterDirection = 1.0d;
		}
		
		// Estimate ticks (16 ms each) to rotate onto the target and to stop rotating
		double accel = TORQUE_ACCELERATION;
		// This gives root = sqrt(2·a·|delta| + ω²). With a=20, delta=0.5 and ω=0, root is about
		// 4.47, the time is 0.224 s and ticksToTorque is 14.
		double root = Math.sqrt(Math.abs(2 * accel * 0 - 2 * accel * thrusterDelta) + Math.pow(angularVelocity, 2));
		double timeToTorque = (root - Math.abs(angularVelocity))/Math.abs(accel);
		ticksToTorque = Math.round(timeToTorque * 1000 / 16);
		ticksToStop = Math.round((Math.abs(angularVelocity)/TORQUE_ACCELERATION) * 1000 / 16);
		
		// Turn toward the target while braking would take fewer ticks than turning, otherwise
		// brake against the spin; with no spin and no gap, no torque is set.
		if (ticksToStop < ticksToTorque) {
			double torqueDirection = thrusterDelta / Math.abs(thrusterDelta);
			throttle.setTorque(1.0d * torqueDirection);
		} else if (ticksToStop > 0) {
			double torqueDirection = angularVelocity / Math.abs(angularVelocity);
			throttle.setTorque(-1.0d * torqueDirection);
		}

		if (Math.abs(thrusterDelta) < Math.PI/2.0d) {
			// Thrust falls off quadratically with the aim error: 0 rad gives full thrust, 1 rad
			// about 0.59, and no thrust at or beyond 90°.
			throttle.setThrust(thrusterDirection * (1.0d - Math.pow(Math.abs(thrusterDelta)/(Math.PI/2.0d), 2)));
		}
		
		return throttle;
	}
	
	Throttle stopTurning(Bot me, Throttle throttle) {
		double reverse = -1.0d;
		throttle.setTorque(reverse * me.angularVelocity / TORQUE_ACCELERATION);
		
		return throttle;
	}
	
	long movesToFace(Bot me, double dir) {
		// Estimates moves as the raw heading gap over spin, times 60.
		return Math.round(Math.abs(60.0d * (me.direction - dir) / me.angularVelocity));
	}
	
	long movesToStop(Bot me) {
		return Math.round(Math.abs(me.angularVelocity / TORQUE_ACCELERATION) / 2.0d);
	}
	
	boolean isFacing(Bot me, double dir) {
		// Compares the raw heading difference against ±π/8.
		if (me.direction - dir < AIM_THRESHOLD && me.direction - dir > -1.0d * AIM_THRESHOLD) {
			return true;
		} else return false;
	}
	
	public Color getHomeColor() {
		return new Color(0.48f, 0.683f, 0.828f);
	}
	
	public Color getAwayColor() {
		return new Color(0.5f, 0.281f, 0.277f);
	}
	
}
