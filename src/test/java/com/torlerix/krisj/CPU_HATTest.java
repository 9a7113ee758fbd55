/*
 * Checks CPU_HAT one tick at a time: each test builds a state through Example.play, with a default
 * rival and 16 ms, and asserts the thrust and torque returned. States follow Example's order: puck
 * position, puck velocity, bot position, bot velocity, direction, angular velocity.
 */
package com.torlerix.krisj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torlerix.keepaway.Bot;
import com.torlerix.keepaway.Puck;
import com.torlerix.keepaway.Throttle;

import org.dyn4j.geometry.Vector2;

import org.junit.Test;

public class CPU_HATTest {

	// One tick as the game plays it, the state in the example's order.
	static Throttle move(boolean haveControl, double... state) {
		return Example.play(new CPU_HAT(), haveControl, state);
	}

	@Test
	public void chasesThePuckWhenNotInControl() {
		// Puck 10 units straight ahead and everything still: full thrust of -1 and no torque are
		// expected.
		Throttle throttle = move(false, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		assertEquals(-1.0, throttle.getThrust(), 1e-9);
		assertEquals(0.0, throttle.getTorque(), 1e-9);
	}

	@Test
	public void carriesThePuckToTheCentreWhenInControl() {
		// Facing away from the centre with the puck ahead: the rear end pushes toward (0,0).
		Throttle throttle = move(true, 11, 0, 0, 0, 10, 0, 0, 0, 0, 0);
		assertEquals(1.0, throttle.getThrust(), 1e-9);
		assertEquals(0.0, throttle.getTorque(), 1e-9);
	}

	@Test
	public void theNearerEndIsUsed() {
		double ahead = move(false, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0).getThrust();
		double behind = move(false, -10, 0, 0, 0, 0, 0, 0, 0, 0, 0).getThrust();
		// Puck ahead and puck behind must give thrusts of opposite sign.
		assertTrue(ahead < 0 && behind > 0);
	}

	@Test
	public void theLeadTurnsTowardWhereThePuckIsGoing() {
		assertEquals(1.0, move(false, 10, 0, 0, 1, 0, 0, 0, 0, 0, 0).getTorque(), 1e-9);
		assertEquals(-1.0, move(false, 10, 0, 0, -1, 0, 0, 0, 0, 0, 0).getTorque(), 1e-9);
		// The lead is worked on copies: the game's puck keeps its velocity.
		Puck puck = new Puck();
		puck.position = new Vector2(10, 0);
		puck.velocity = new Vector2(0, 1);
		new CPU_HAT().move(puck, new Bot(), new Bot(), false, 16);
		assertEquals(1.0, puck.velocity.y, 1e-9);
	}

	@Test
	public void torqueTurnsTowardTheTargetWhenStillButBrakesAFastSpin() {
		assertEquals(1.0, move(false, 10, 2, 0, 0, 0, 0, 0, 0, 0, 0).getTorque(), 1e-9);
		// Same target, but an angular velocity of 10 flips the torque from 1 to -1.
		assertEquals(-1.0, move(false, 10, 2, 0, 0, 0, 0, 0, 0, 0, 10).getTorque(), 1e-9);
	}

	@Test
	public void thrustFadesOutTowardNinetyDegrees() {
		// At one radian off the heading, thrust is expected near -0.59, weaker than the -1
		// head-on.
		assertEquals(-0.59, move(false, 10 * Math.cos(1), 10 * Math.sin(1), 0, 0, 0, 0, 0, 0, 0, 0).getThrust(), 0.01);
		// About 10 units away at roughly 86 degrees, thrust must stay negative but above -0.1.
		double off = move(false, 0.707, 9.975, 0, 0, 0, 0, 0, 0, 0, 0).getThrust();
		assertTrue(off < 0 && off > -0.1);
	}
}
