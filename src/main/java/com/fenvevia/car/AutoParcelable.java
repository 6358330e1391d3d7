/*
 * Serializes a subclass's instance fields into a Parcel by reflection and rebuilds them through
 * the nested Creator. writeToParcel walks the cached field list of the runtime class and writes,
 * for each value, its class name followed by the value. Creator.createFromParcel instantiates the
 * class with its no-argument constructor, walks the same cached list, reads each name-tagged value
 * back and adapts decoded collections to the declared field type. Lists, sets and maps recurse
 * element by element through the same tagged format, and the two static caches are shared by all
 * subclasses, each guarded by its own lock.
 */
package com.fenvevia.car;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvevia.car.exception.ServiceException;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 自动 Parcelable 可以使用Creator创建对象.<br>
 * 该类支持字段值支持原始数据类型:<br>
 *   String, int, long, float,<br>
 *   double, boolean, byte数组, int数组, float数组, long数组、List、Map、Set等集合类、Enum类型<br>
 * Parcelable基本使用方式如下：<br>
 * public class AutoData extends AutoParcelable {<br>
 *   public static final Creator CREATOR = new Creator(AutoData.class);<br>
 *   private String value;<br>
 * }<br>
 * IPC中支持Parcelable基本使用如下:<br>
 * public interface IAuto {<br>
 *   List{@literal <}AutoData> getValues();<br>
 *   void setValues(List{@literal <}AutoData> datas);<br>
 * }<br>
 */
public abstract class AutoParcelable implements Parcelable {

    //Fields cache for each class
    private static final Map<Class<?>, List<Field>> FIELD_CACHE = new HashMap<>();

    //Constructor cache for each class
    private static final Map<Class<?>, Constructor<?>> CONSTRUCTOR_CACHE = new HashMap<>();

    private static final String TAG = AutoParcelable.class.getSimpleName();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取类的真正构造器，缓存数据
     *
     * @param clazz 类的class
     * @param <T>   范型
     * @return 构造器对象
     */
    private static <T> Constructor<T> getCachedConstructor(Class<T> clazz) throws NoSuchMethodException {
        // The lookup and the insert happen under one lock, so concurrent first calls for a class
        // create and store a single constructor.
        synchronized (CONSTRUCTOR_CACHE) {
            if (CONSTRUCTOR_CACHE.containsKey(clazz)) {
                //noinspection unchecked
                return (Constructor<T>) CONSTRUCTOR_CACHE.get(clazz);
            }
            // Only the no-argument constructor is looked up; a subclass without one makes this
            // throw NoSuchMethodException, which createFromParcel wraps in a RuntimeException.
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            // Lets private or package-private no-argument constructors be invoked from here.
            constructor.setAccessible(true);
            CONSTRUCTOR_CACHE.put(clazz, constructor);
            return constructor;
        }
    }

    /**
     * 获取类的成员变量，缓存数据
     *
     * @param clazz 类的class
     * @return 变量列表
     */
    private static List<Field> getCachedFields(Class<?> clazz) {
        // The same list instance is handed to every caller for a class, so callers only iterate it
        // and must not change it.
        synchronized (FIELD_CACHE) {
            if (FIELD_CACHE.containsKey(clazz)) {
                return FIELD_CACHE.get(clazz);
            }
            List<Field> fields = new ArrayList<>();
            Class<?> currentClass = clazz;
            // Walks from the concrete class up through its superclasses and stops before
            // AutoParcelable or Object, so fields of those two classes are never serialized.
            while (currentClass != null && currentClass != Object.class && currentClass != AutoParcelable.class) {
                Field[] declaredFields = currentClass.getDeclaredFields();
                for (Field field : declaredFields) {
                    // Static fields, such as each subclass's CREATOR, are skipped; every other
                    // field, including transient and final ones, is included.
                    if (!Modifier.isStatic(field.getModifiers())) {
                        fields.add(field);
                    }
                }
                currentClass = currentClass.getSuperclass();
            }
            // Reversing the collected list puts superclass fields ahead of subclass fields. The
            // stream carries no field names, so writer and reader must derive the identical order
            // from this list for each value to land in the right field.
            Collections.reverse(fields);
            FIELD_CACHE.put(clazz, fields);
            return fields;
        }
    }

    /**
     * 使用Parcelable反序列化读取数据
     *
     * @param parcel Parcelable数据结构
     * @param type   变量的类型
     * @return -
     */
    private static Object readField(Parcel parcel, Class<?> type) throws ServiceException {
        // Each value begins with its runtime class name; a null name is the marker writeField
        // emits for a null value.
        final String typeName = parcel.readString();
        if (typeName == null) {
            return null;
        }
        try {
            // The type argument is replaced by the class named in the stream, so decoding follows
            // what the writer actually held rather than the field declaration; the class is loaded
            // without running its static initializer.
            type = Class.forName(typeName, false, AutoParcelable.class.getClassLoader());
            if (String.class.equals(type)) {
                return parcel.readString();
            } else if (int.class.equals(type) || Integer.class.equals(type)) {
                return parcel.readInt();
            } else if (long.class.equals(type) || Long.class.equals(type)) {
                return parcel.readLong();
            } else if (float.class.equals(type) || Float.class.equals(type)) {
                return parcel.readFloat();
            } else if (double.class.equals(type) || Double.class.equals(type)) {
                return parcel.readDouble();
            } else if (boolean.class.equals(type) || Boolean.class.equals(type)) {
                // Booleans travel as an int, 1 for true and 0 for false as writeField writes them;
                // any non-zero int reads as true.
                return parcel.readInt() != 0;
            } else if (byte[].class.equals(type)) {
                return parcel.createByteArray();
            } else if (int[].class.equals(type)) {
                return parcel.createIntArray();
            } else if (float[].class.equals(type)) {
                return parcel.createFloatArray();
            } else if (long[].class.equals(type)) {
                return parcel.createLongArray();
            } else if (Enum.class.isAssignableFrom(type)) {
                // For an enum constant with its own body the stream names an anonymous subclass,
                // for which isEnum() is false, so its superclass, the enum type itself, is passed
                // to valueOf. A missing name fails requireNonNull and an unknown name fails
                // valueOf, both reported as a ServiceException below.
                return Enum.valueOf((Class<Enum>) (type.isEnum() ? type : type.getSuperclass()), Objects.requireNonNull(parcel.readString()));
            } else if (List.class.isAssignableFrom(type)) {
                return readList(parcel);
            } else if (Set.class.isAssignableFrom(type)) {
                // Sets are written in list format, so they come back as a HashSet built from the
                // decoded list, and write-time order is not kept.
                return new HashSet<>(readList(parcel));
            } else if (Map.class.isAssignableFrom(type)) {
                return readMap(parcel);
            } else if (Parcelable.class.isAssignableFrom(type)) {
                // Nested Parcelable values are decoded with the class loader of the class named in
                // the stream.
                return parcel.readParcelable(type.getClassLoader());
            } else {
                throw new ServiceException(ErrorCode.ERR_SERVICE_IPC_EXCEPTION.code, "Unsupported type: " + type.getName());
            }
        } catch (Exception e) {
            // Every failure here, including the unsupported-type case above, surfaces as one
            // ServiceException with the IPC error code and the type name read from the stream.
            throw new ServiceException(ErrorCode.ERR_SERVICE_IPC_EXCEPTION.code, "Failed to read field of type: " + typeName + ": " + e.getMessage());
        }
    }

    /**
     * 使用Parcelable反序列化读取List
     *
     * @param parcel Parcelable数据结构
     * @return List列表
     * @throws ServiceException -
     */
    private static List<Object> readList(Parcel parcel) throws ServiceException {
        final int size = parcel.readInt();
        // A size of -1 is the null marker written by writeList and writeMap.
        if (size == -1) {
            return null;
        }
        // Rejects a negative count or one larger than the bytes left in the parcel before the list
        // is allocated with that capacity.
        checkSize(parcel, size);
        Class<?> itemType = Object.class;
        final List<Object> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Each element is decoded from its own type tag, so one list may mix element types;
            // the Object.class argument is overridden inside readField.
            list.add(readField(parcel, itemType));
        }
        return list;
    }

    /**
     * 使用Parcelable反序列化读取Map
     *
     * @param parcel Parcelable数据结构
     * @return Map数据
     * @throws ServiceException -
     */
    private static Map<Object, Object> readMap(Parcel parcel) throws ServiceException {
        final int size = parcel.readInt();
        if (size == -1) {
            return null;
        }
        checkSize(parcel, size);
        Class<?> keyType = Object.class;
        Class<?> valueType = Object.class;
        // Keys and values alternate in the stream, key first, as writeMap writes them.
        final Map<Object, Object> map = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            map.put(readField(parcel, keyType), readField(parcel, valueType));
        }
        return map;
    }

    /**
     * 校验集合元素数量不超过Parcel剩余数据
     *
     * @param parcel Parcelable数据结构
     * @param size   元素数量
     * @throws ServiceException -
     */
    private static void checkSize(Parcel parcel, int size) throws ServiceException {
        // Example: with 40 bytes left in the parcel, a count of 41 or -2 throws, while 40 passes.
        if (size < 0 || size > parcel.dataAvail()) {
            throw new ServiceException(ErrorCode.ERR_SERVICE_IPC_EXCEPTION.code, "Invalid collection size: " + size);
        }
    }

    /**
     * Any failure, including an unsupported field type, is rethrown unchecked because
     * writeToParcel cannot declare ServiceException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // Uses the runtime class, so a subclass writes its own fields plus those of its
            // superclasses below AutoParcelable.
            final List<Field> fields = getCachedFields(this.getClass());
            for (Field field : fields) {
                field.setAccessible(true);
                // Primitive fields come back boxed here, so an int field reaches writeField as an
                // Integer and takes the Integer branch.
                Object value = field.get(this);
                writeField(dest, flags, value);
            }
        } catch (Exception e) {
            throw new RuntimeException("Parcel serialization failed: " + e.getMessage(), e);
        }
    }

    /**
     * 使用Parcelable序列化写入数据
     *
     * @param parcel Parcelable数据结构
     * @param flags  -
     * @param value  写入的数值
     */
    private void writeField(Parcel parcel, int flags, Object value) throws ServiceException {
        if (value == null) {
            parcel.writeString(null);
            return;
        }
        final Class<?> type = value.getClass();
        // Example: an Integer field holding 5 is written as the string "java.lang.Integer"
        // followed by the int 5; a list holding it puts the list's class name and the size 1 in
        // front of that pair.
        parcel.writeString(type.getName());
        try {
            if (String.class.equals(type)) {
                parcel.writeString((String) value);
            } else if (Integer.class.equals(type)) {
                parcel.writeInt((int) value);
            } else if (Long.class.equals(type)) {
                parcel.writeLong((long) value);
            } else if (Float.class.equals(type)) {
                parcel.writeFloat((float) value);
            } else if (Double.class.equals(type)) {
                parcel.writeDouble((double) value);
            } else if (Boolean.class.equals(type)) {
                parcel.writeInt((Boolean) value ? 1 : 0);
            } else if (byte[].class.equals(type)) {
                parcel.writeByteArray((byte[]) value);
            } else if (int[].class.equals(type)) {
                parcel.writeIntArray((int[]) value);
            } else if (float[].class.equals(type)) {
                parcel.writeFloatArray((float[]) value);
            } else if (long[].class.equals(type)) {
                parcel.writeLongArray((long[]) value);
            } else if (List.class.isAssignableFrom(type)) {
                writeList(parcel, flags, (List<?>) value);
            } else if (Set.class.isAssignableFrom(type)) {
                writeSet(parcel, flags, (Set<?>) value);
            } else if (Map.class.isAssignableFrom(type)) {
                writeMap(parcel, flags, (Map<?, ?>) value);
            } else if (Enum.class.isAssignableFrom(type)) {
                // Only the constant's name follows the class name, so decoding depends on that
                // name still existing in the enum.
                parcel.writeString(((Enum<?>) value).name());
            } else if (Parcelable.class.isAssignableFrom(type)) {
                // Parcelable values go through Parcel.writeParcelable, which readField undoes with
                // readParcelable.
                parcel.writeParcelable((Parcelable) value, flags);
            } else {
                throw new ServiceException(ErrorCode.ERR_SERVICE_IPC_EXCEPTION.code, "Unsupported type: " + type.getName());
            }
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.ERR_SERVICE_IPC_EXCEPTION.code, "Failed to write field of type: " + type.getName() + ": " + e.getMessage());
        }
    }

    /**
     * 使用Parcelable序列化写入List
     *
     * @param parcel Parcelable数据结构
     * @param flags  -
     * @param list   List列表
     * @throws ServiceException -
     */
    private void writeList(Parcel parcel, int flags, List<?> list) throws ServiceException {
        if (list == null) {
            parcel.writeInt(-1);
            return;
        }
        // The count comes before the elements so readList can bound-check it and size its loop.
        parcel.writeInt(list.size());
        for (Object item : list) {
            writeField(parcel, flags, item);
        }
    }

    /**
     * 使用Parcelable序列化写入Map
     *
     * @param parcel Parcelable数据结构
     * @param flags  -
     * @param map    Map数据
     * @throws ServiceException -
     */
    private void writeMap(Parcel parcel, int flags, Map<?, ?> map) throws ServiceException {
        if (map == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(map.size());
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            writeField(parcel, flags, entry.getKey());
            writeField(parcel, flags, entry.getValue());
        }
    }

    /**
     * 使用Parcelable序列化写入Set
     *
     * @param parcel Parcelable数据结构
     * @param flags  -
     * @param set    Set数据
     * @throws ServiceException -
     */
    private void writeSet(Parcel parcel, int flags, Set<?> set) throws ServiceException {
        // The set is copied into a list and written in list format, so its iteration order at
        // write time becomes the order in the stream.
        writeList(parcel, flags, new ArrayList<>(set));
    }

    /**
     * 创建CREATOR的工具类，使用Parcelable
     *
     * @param <T> 范型
     */
    public static class Creator<T extends AutoParcelable> implements Parcelable.Creator<T> {

        /**
         * The concrete class this creator builds; it also selects which cached field list and
         * constructor are used.
         */
        private final Class<T> clazz;

        public Creator(Class<T> clazz) {
            this.clazz = clazz;
        }

        @Override
        public T createFromParcel(Parcel parcel) {
            try {
                // The instance is created before any field is set, so field values assigned by the
                // constructor are then overwritten by the decoded values.
                T instance = AutoParcelable.getCachedConstructor(clazz).newInstance();
                List<Field> fields = AutoParcelable.getCachedFields(clazz);
                for (Field field : fields) {
                    field.setAccessible(true);
                    // readField picks the decoded type from the stream; toFieldType then adapts
                    // collections to the declared field type before Field.set, which unboxes
                    // values for primitive fields.
                    Object value = toFieldType(field.getType(), AutoParcelable.readField(parcel, field.getType()));
                    field.set(instance, value);
                }
                return instance;
            } catch (Exception e) {
                throw new RuntimeException("Parcel deserialization failed: " + e.getMessage(), e);
            }
        }

        /**
         * Copies a decoded collection or map into the concrete type the field declares.
         */
        @SuppressWarnings("unchecked")
        private static Object toFieldType(Class<?> fieldType, Object value) throws Exception {
            // A null value, or one already assignable to the field such as an ArrayList for a List
            // field, is stored as is.
            if (value == null || fieldType.isInstance(value)) {
                return value;
            }
            if (value instanceof Collection && Collection.class.isAssignableFrom(fieldType)) {
                // Example: a LinkedList field gets a new LinkedList filled from the decoded
                // ArrayList. The field type needs a no-argument constructor, so an interface or
                // abstract field type the decoded value does not satisfy throws here.
                Collection<Object> target = (Collection<Object>) fieldType.getDeclaredConstructor().newInstance();
                target.addAll((Collection<?>) value);
                return target;
            }
            if (value instanceof Map && Map.class.isAssignableFrom(fieldType)) {
                // Same copy for maps; a TreeMap field, for example, is rebuilt from the decoded
                // HashMap and so orders its keys by their natural order.
                Map<Object, Object> target = (Map<Object, Object>) fieldType.getDeclaredConstructor().newInstance();
                target.putAll((Map<?, ?>) value);
                return target;
            }
            // Any other mismatch is returned unchanged, and Field.set rejects it if it does not
            // fit the field.
            return value;
        }

        /**
         * Builds an array whose component type is the concrete class, so the cast to T[] holds.
         */
        @Override
        public T[] newArray(int size) {
            //noinspection unchecked
            return (T[]) Array.newInstance(clazz, size);
        }
    }
}
