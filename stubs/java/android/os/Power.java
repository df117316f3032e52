package android.os;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the board's GPIO API, which only the kiosk's own firmware has: every pin reads 1
 * until a run or a test sets it.
 */
public class Power {
    private static final Map<Integer, Integer> values = new ConcurrentHashMap<>();

    public static int get_zysj_gpio_value(int pin) {
        Integer value = values.get(pin);
        return value == null ? 1 : value;
    }

    /** Sets what a pin reads, as the board's wiring would. */
    public static void set_zysj_gpio_value(int pin, int value) {
        values.put(pin, value);
    }
}
