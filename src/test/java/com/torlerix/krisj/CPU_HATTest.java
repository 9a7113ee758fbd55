package com.torlerix.krisj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torlerix.keepaway.Bot;
import com.torlerix.keepaway.BotController;
import com.torlerix.keepaway.Puck;
import com.torlerix.keepaway.Throttle;

import org.dyn4j.geometry.Vector2;
import org.junit.Test;

public class CPU_HATTest {

	// State in the example's order: puck x, y, velocity x, y; bot x, y, velocity x, y, direction, angular velocity.
	static Throttle move(boolean haveControl, double... s) {
		Puck puck = new Puck();
		puck.position = new Vector2(s[0], s[1]);
		puck.velocity = new Vector2(s[2], s[3]);
		Bot me = new Bot();
		me.position = new Vector2(s[4], s[5]);
		me.velocity = new Vector2(s[6], s[7]);
		me.direction = s[8];
		me.angularVelocity = s[9];
		BotController controller = new CPU_HAT();
		return controller.move(puck, me, new Bot(), haveControl, 16);
	}

	@Test
	public void chasesThePuckWhenNotInControl() {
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
		assertTrue(ahead < 0 && behind > 0);
	}

	@Test
	public void theLeadTurnsTowardWhereThePuckIsGoing() {
		assertEquals(1.0, move(false, 10, 0, 0, 1, 0, 0, 0, 0, 0, 0).getTorque(), 1e-9);
		assertEquals(-1.0, move(false, 10, 0, 0, -1, 0, 0, 0, 0, 0, 0).getTorque(), 1e-9);
	}

	@Test
	public void torqueTurnsTowardTheTargetWhenStillButBrakesAFastSpin() {
		assertEquals(1.0, move(false, 10, 2, 0, 0, 0, 0, 0, 0, 0, 0).getTorque(), 1e-9);
		assertEquals(-1.0, move(false, 10, 2, 0, 0, 0, 0, 0, 0, 0, 10).getTorque(), 1e-9);
	}

	@Test
	public void thrustFadesOutTowardNinetyDegrees() {
		assertEquals(-0.59, move(false, 10 * Math.cos(1), 10 * Math.sin(1), 0, 0, 0, 0, 0, 0, 0, 0).getThrust(), 0.01);
		double off = move(false, 0.707, 9.975, 0, 0, 0, 0, 0, 0, 0, 0).getThrust();
		assertTrue(off < 0 && off > -0.1);
	}
}
