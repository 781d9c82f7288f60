/*
 * Stand-in for the joystick driver com.centralnexus.input, a native library that no registry
 * serves. Only the members the game calls.
 */
package com.centralnexus.input;

public interface JoystickListener {

    public void joystickAxisChanged(Joystick joystick);

    public void joystickButtonChanged(Joystick joystick);

}
