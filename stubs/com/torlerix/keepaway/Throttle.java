// Stand-in for the keepaway game's Throttle type: it only holds what the controller asks for.
package com.torlerix.keepaway;

public class Throttle {
	double thrust = 0, torque = 0;

	public void setThrust(double thrust) { this.thrust = thrust; }
	public void setTorque(double torque) { this.torque = torque; }
	public double getThrust() { return thrust; }
	public double getTorque() { return torque; }
}
