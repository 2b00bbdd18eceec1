// Part of the Firebase Realtime Database stand-in: turning app objects into stored values and back.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stored form of a value is one of: String, Long, Double, Boolean, or a TreeMap of child key to
 * stored value (ordered by {@link #KEY_ORDER}, never empty). Whole numbers are kept as Long, others as
 * Double, as a JSON store would.
 */
final class ValueMapper {
    private ValueMapper() {
    }

    /** Keys that are 32-bit integers come first, in numeric order; the other keys follow in string order. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = intKey(a);
        Integer ib = intKey(b);
        if (ia != null && ib != null) {
            return Integer.compare(ia, ib);
        }
        if (ia != null) {
            return -1;
        }
        if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private static Integer intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) {
            return null;
        }
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (int) v : null;
    }

    /** Order of the values used by orderByChild: nothing, false, true, numbers, strings, then children. */
    static int compareOrderValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 2 : 1;
        }
        if (v instanceof Number) {
            return 3;
        }
        if (v instanceof String) {
            return 4;
        }
        return 5;
    }

    // ----- app value -> stored form -----

    static Object toStored(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        // Firebase's own mapper refuses a Character rather than storing it as a one-letter String.
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new DatabaseException("Cannot store " + d + ": only finite numbers can be stored");
            }
            if (d == Math.rint(d) && Math.abs(d) < 9.0e15) {
                return (long) d;
            }
            return d;
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            throw new DatabaseException("Cannot store a number of type " + value.getClass().getName());
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value.getClass().isArray()) {
            throw new DatabaseException("Cannot store an array (" + value.getClass().getSimpleName() + "): use a List");
        }
        Map<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new DatabaseException("Cannot store a map whose keys are not Strings: " + e.getKey());
                }
                putChild(children, (String) e.getKey(), e.getValue());
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) {
                putChild(children, Integer.toString(i++), item);
            }
        } else {
            Bean bean = Bean.of(value.getClass());
            for (Map.Entry<String, Method> e : bean.getters.entrySet()) {
                putChild(children, e.getKey(), invoke(e.getValue(), value));
            }
            for (Map.Entry<String, Field> e : bean.publicFields.entrySet()) {
                if (!bean.getters.containsKey(e.getKey())) {
                    putChild(children, e.getKey(), read(e.getValue(), value));
                }
            }
        }
        return children.isEmpty() ? null : children;
    }

    private static void putChild(Map<String, Object> children, String key, Object value) {
        DbPath.checkKey(key);
        Object stored = toStored(value);
        if (stored != null) {
            children.put(key, stored);
        }
    }

    /** A copy that shares no map with the tree (leaves are immutable and shared). */
    static Object deepCopy(Object stored) {
        if (!(stored instanceof Map)) {
            return stored;
        }
        Map<String, Object> copy = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) stored).entrySet()) {
            copy.put((String) e.getKey(), deepCopy(e.getValue()));
        }
        return copy;
    }

    // ----- stored form -> app value -----

    /** Children become a HashMap, or an ArrayList when their keys are exactly 0..n-1. */
    static Object toPlainJava(Object stored) {
        if (!(stored instanceof Map)) {
            return stored;
        }
        Map<?, ?> children = (Map<?, ?>) stored;
        if (isList(children)) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < children.size(); i++) {
                list.add(toPlainJava(children.get(Integer.toString(i))));
            }
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> e : children.entrySet()) {
            map.put((String) e.getKey(), toPlainJava(e.getValue()));
        }
        return map;
    }

    /**
     * This needs every key from 0 to n-1. Firebase's getValue also gives a List, with nulls in the
     * gaps, when all keys are integers and the largest is below twice the number of keys.
     */
    private static boolean isList(Map<?, ?> children) {
        for (int i = 0; i < children.size(); i++) {
            if (!children.containsKey(Integer.toString(i))) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object stored, Class<T> type) {
        return (T) convertTo(stored, type);
    }

    private static Object convertTo(Object stored, Type type) {
        if (stored == null) {
            return null;
        }
        if (type instanceof WildcardType) {
            Type[] upper = ((WildcardType) type).getUpperBounds();
            return convertTo(stored, upper.length > 0 ? upper[0] : Object.class);
        }
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            return convertTo(stored, bounds.length > 0 ? bounds[0] : Object.class);
        }
        if (type instanceof GenericArrayType) {
            throw new DatabaseException("Cannot read a value as an array: use a List");
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Class<?> raw = (Class<?>) pt.getRawType();
            Type[] args = pt.getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) {
                // The key type argument is ignored here, while Firebase's mapper rejects a Map
                // whose key type is not String.
                return toMap(stored, raw, args[1]);
            }
            if (Collection.class.isAssignableFrom(raw)) {
                return toCollection(stored, raw, args[0]);
            }
            return convertTo(stored, raw);
        }
        Class<?> cls = (Class<?>) type;
        if (cls == Object.class) {
            return toPlainJava(stored);
        }
        if (cls == String.class) {
            if (stored instanceof String) {
                return stored;
            }
            throw mismatch(stored, cls);
        }
        if (cls == Boolean.class || cls == boolean.class) {
            if (stored instanceof Boolean) {
                return stored;
            }
            throw mismatch(stored, cls);
        }
        if (cls.isPrimitive() || Number.class.isAssignableFrom(cls)) {
            return toNumber(stored, cls);
        }
        if (cls == Character.class || cls == char.class) {
            if (stored instanceof String && ((String) stored).length() == 1) {
                return ((String) stored).charAt(0);
            }
            throw mismatch(stored, cls);
        }
        if (cls.isEnum()) {
            if (stored instanceof String) {
                for (Object constant : cls.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equals(stored)) {
                        return constant;
                    }
                }
                throw new DatabaseException("No " + cls.getName() + " constant named " + stored);
            }
            throw mismatch(stored, cls);
        }
        if (cls.isArray()) {
            throw new DatabaseException("Cannot read a value as an array: use a List");
        }
        if (Map.class.isAssignableFrom(cls)) {
            return toMap(stored, cls, Object.class);
        }
        if (Collection.class.isAssignableFrom(cls)) {
            return toCollection(stored, cls, Object.class);
        }
        return toBean(stored, cls);
    }

    private static Object toNumber(Object stored, Class<?> cls) {
        if (!(stored instanceof Number)) {
            throw mismatch(stored, cls);
        }
        Number n = (Number) stored;
        if (cls == Double.class || cls == double.class) {
            return n.doubleValue();
        }
        if (cls == Float.class || cls == float.class) {
            return n.floatValue();
        }
        if (cls == Long.class || cls == long.class) {
            return inRange(n, Long.MIN_VALUE, Long.MAX_VALUE, cls).longValue();
        }
        if (cls == Integer.class || cls == int.class) {
            return inRange(n, Integer.MIN_VALUE, Integer.MAX_VALUE, cls).intValue();
        }
        if (cls == Short.class || cls == short.class) {
            return inRange(n, Short.MIN_VALUE, Short.MAX_VALUE, cls).shortValue();
        }
        if (cls == Byte.class || cls == byte.class) {
            return inRange(n, Byte.MIN_VALUE, Byte.MAX_VALUE, cls).byteValue();
        }
        if (cls == Number.class) {
            return n;
        }
        throw mismatch(stored, cls);
    }

    private static Number inRange(Number n, long min, long max, Class<?> cls) {
        double d = n.doubleValue();
        if (d < min || d > max) {
            throw new DatabaseException("The number " + n + " does not fit in " + cls.getSimpleName());
        }
        return n;
    }

    private static Map<String, Object> toMap(Object stored, Class<?> raw, Type valueType) {
        if (!(stored instanceof Map)) {
            throw mismatch(stored, raw);
        }
        Map<String, Object> map = raw.isAssignableFrom(HashMap.class) ? new HashMap<>() : new LinkedHashMap<>();
        if (!raw.isInstance(map)) {
            throw new DatabaseException("Cannot read a value as " + raw.getName() + ": use Map");
        }
        for (Map.Entry<?, ?> e : ((Map<?, ?>) stored).entrySet()) {
            map.put((String) e.getKey(), convertTo(e.getValue(), valueType));
        }
        return map;
    }

    private static Collection<Object> toCollection(Object stored, Class<?> raw, Type itemType) {
        Collection<Object> out = raw.isAssignableFrom(ArrayList.class) ? new ArrayList<>() : new HashSet<>();
        if (!raw.isInstance(out)) {
            throw new DatabaseException("Cannot read a value as " + raw.getName() + ": use List or Set");
        }
        if (!(stored instanceof Map)) {
            throw mismatch(stored, raw);
        }
        Map<?, ?> children = (Map<?, ?>) stored;
        if (isList(children)) {
            for (int i = 0; i < children.size(); i++) {
                out.add(convertTo(children.get(Integer.toString(i)), itemType));
            }
        } else {
            // Children whose keys are not 0..n-1 are collected in key order here, while Firebase's
            // mapper throws when a List is asked for and the stored value is not a list.
            for (Object v : children.values()) {
                out.add(convertTo(v, itemType));
            }
        }
        return out;
    }

    private static Object toBean(Object stored, Class<?> cls) {
        if (!(stored instanceof Map)) {
            throw mismatch(stored, cls);
        }
        if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers())) {
            throw new DatabaseException("Cannot create " + cls.getName() + ": it is an interface or abstract class");
        }
        Object instance;
        try {
            Constructor<?> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            instance = c.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + cls.getName()
                    + " has no constructor without arguments, so it cannot be read from the database"
                    + " (a Kotlin data class needs a default value for every property)");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot create " + cls.getName(), e);
        }
        Bean bean = Bean.of(cls);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) stored).entrySet()) {
            String key = (String) e.getKey();
            Method setter = bean.setters.get(key);
            try {
                if (setter != null) {
                    setter.invoke(instance, convertTo(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = bean.fields.get(key);
                if (field != null) {
                    field.set(instance, convertTo(e.getValue(), field.getGenericType()));
                }
                // A stored child the class has no property for is skipped.
            } catch (DatabaseException ex) {
                throw new DatabaseException("Cannot read property \"" + key + "\" of " + cls.getName() + ": "
                        + ex.getMessage(), ex);
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Cannot set property \"" + key + "\" of " + cls.getName(), ex);
            }
        }
        return instance;
    }

    private static DatabaseException mismatch(Object stored, Class<?> target) {
        String kind = stored instanceof Map ? "children (a map)" : stored.getClass().getSimpleName() + " " + stored;
        return new DatabaseException("Cannot convert " + kind + " to " + target.getName());
    }

    private static Object invoke(Method m, Object target) {
        try {
            return m.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot read " + m.getName() + "() of " + target.getClass().getName(), e);
        }
    }

    private static Object read(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new DatabaseException("Cannot read field " + f.getName() + " of " + target.getClass().getName(), e);
        }
    }

    /** The properties of a class: what is written (getters, public fields) and what is filled on reading. */
    private static final class Bean {
        private static final Map<Class<?>, Bean> CACHE = new ConcurrentHashMap<>();

        final Map<String, Method> getters = new TreeMap<>();
        final Map<String, Field> publicFields = new TreeMap<>();
        final Map<String, Method> setters = new HashMap<>();
        /** Every instance field, by its name and, for a Kotlin "isX" boolean, also by "x". */
        final Map<String, Field> fields = new HashMap<>();

        static Bean of(Class<?> cls) {
            return CACHE.computeIfAbsent(cls, Bean::new);
        }

        private Bean(Class<?> cls) {
            for (Method m : cls.getMethods()) {
                if (Modifier.isStatic(m.getModifiers()) || m.isBridge() || m.isSynthetic()
                        || m.getDeclaringClass() == Object.class) {
                    continue;
                }
                String name = m.getName();
                if (m.getParameterCount() == 0 && m.getReturnType() != void.class) {
                    if (name.startsWith("get") && name.length() > 3 && Character.isUpperCase(name.charAt(3))) {
                        getters.put(propertyName(name.substring(3)), m);
                    } else if (name.startsWith("is") && name.length() > 2 && Character.isUpperCase(name.charAt(2))
                            && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                        getters.put(propertyName(name.substring(2)), m);
                    }
                } else if (m.getParameterCount() == 1 && name.startsWith("set") && name.length() > 3
                        && Character.isUpperCase(name.charAt(3))) {
                    setters.putIfAbsent(propertyName(name.substring(3)), m);
                }
            }
            for (Field f : cls.getFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod)) {
                    publicFields.put(f.getName(), f);
                }
            }
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                        continue;
                    }
                    try {
                        f.setAccessible(true);
                    } catch (RuntimeException e) {
                        continue;
                    }
                    fields.putIfAbsent(f.getName(), f);
                    String n = f.getName();
                    if (n.length() > 2 && n.startsWith("is") && Character.isUpperCase(n.charAt(2))
                            && (f.getType() == boolean.class || f.getType() == Boolean.class)) {
                        fields.putIfAbsent(propertyName(n.substring(2)), f);
                    }
                }
            }
        }

        /** "UserId" -> "userId"; "URL" stays "URL" (two capitals first, as JavaBeans names it). */
        private static String propertyName(String s) {
            // Firebase's mapper lowercases every leading capital instead, so a getter getURL gives
            // the property "url" there but "URL" here.
            if (s.length() > 1 && Character.isUpperCase(s.charAt(0)) && Character.isUpperCase(s.charAt(1))) {
                return s;
            }
            return Character.toLowerCase(s.charAt(0)) + s.substring(1);
        }
    }
}
