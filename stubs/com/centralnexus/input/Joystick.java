/*
 * Stand-in for the joystick driver com.centralnexus.input, a native library that no registry
 * serves. It stands for a joystick at rest that nobody moves: its axes and buttons read 0, and it
 * keeps its listeners but never calls them, since no device sends events. Only the members the game
 * calls.
 */
package com.centralnexus.input;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Joystick {

    private List<JoystickListener> listeners = new ArrayList<JoystickListener>();

    protected Joystick() {
    }

    /**
     * Any id gives a joystick at rest; there is no device to open.
     */
    public static Joystick createInstance(int id) throws IOException {
        return new Joystick();
    }

    /**
     * -1 (left) to 1 (right).
     */
    public float getX() {
        // Always 0 in this stub, unlike the driver, which reads the device's axis.
        return 0f;
    }

    /**
     * -1 (up) to 1 (down).
     */
    public float getY() {
        return 0f;
    }

    /**
     * A bit mask of the buttons held.
     */
    public int getButtons() {
        return 0;
    }

    public void addJoystickListener(JoystickListener listener) {
        listeners.add(listener);
    }

    public void removeJoystickListener(JoystickListener listener) {
        listeners.remove(listener);
    }

}
