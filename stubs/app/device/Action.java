/*
 * Stand-in for a UPnP action of the stack (served by no registry): it keeps the arguments set on
 * it, and invoke() records the action with them in its Service and reports success.
 */
package app.device;

import java.util.LinkedHashMap;
import java.util.Map;

public class Action {
    private final Service service;
    private final String name;
    private final Map<String, String> arguments = new LinkedHashMap<>();

    Action(Service service, String name) {
        this.service = service;
        this.name = name;
    }

    public void setArgumentValue(String argument, String value) {
        arguments.put(argument, value);
    }

    public void setArgumentValue(String argument, int value) {
        arguments.put(argument, String.valueOf(value));
    }

    public boolean invoke() {
        service.record(name + arguments);
        return true;
    }
}
