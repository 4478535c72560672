package unnamed;

import java.lang.reflect.Field;

public final class ReflectUtils {

    private ReflectUtils() {
    }

    /** The value of the field {@code name} declared by {@code type} on {@code target}, or null when there is none. */
    public static Object getFieldValue(Object target, Class<?> type, String name) {
        try {
            // Only fields declared by type itself are found, not inherited ones; a missing field
            // yields null.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
