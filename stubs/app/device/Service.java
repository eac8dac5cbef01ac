/*
 * Stand-in for a UPnP service of the stack (served by no registry): it hands out its actions and
 * records every action invoked on it with its arguments. Sends nothing over the network.
 */
package app.device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Service {
    private final List<String> actionNames;
    private final List<String> received = new ArrayList<>();

    Service(String... actionNames) {
        this.actionNames = Arrays.asList(actionNames);
    }

    /** A new action of that name, or null when the service has no such action. */
    public Action getAction(String name) {
        return actionNames.contains(name) ? new Action(this, name) : null;
    }

    synchronized void record(String invocation) {
        received.add(invocation);
    }

    /** The invoked actions, oldest first, each as "Name{argument=value, ...}". */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    public synchronized void clear() {
        received.clear();
    }
}
