/*
 * Reflection helpers that test whether a field's declared type, or a Type, is a collection, a map,
 * a boxed primitive or a subtype of a given class.
 */
package com.talrabex.music.common.arch.util.json

import java.lang.reflect.Field
import java.lang.reflect.Type
import java.util.Collection
import java.util.Map

fun Field.isCollection(): Boolean {
    return isSubType(Collection::class.java)
}

fun Field.isMap(): Boolean {
    return isSubType(Map::class.java)
}


/**
 * Tests the field's declared type, not the value it holds at runtime. A field declared as
 * ArrayList passes isCollection, while one declared as Any fails even when it holds a list.
 */
fun Field.isSubType(clazz: Class<*>): Boolean {
    return clazz.isAssignableFrom(type)
}

/**
 * Only raw Class objects can match. The primitive int.class is not a boxed class, so it returns
 * false, while java.lang.Void is counted as a match.
 */
fun Type.isWrappedPrimitiveType(): Boolean {
    return (this is Class<*>) &&
            (
                    (this == Boolean::class.javaObjectType
                            || this == Char::class.javaObjectType
                            || this == Byte::class.javaObjectType
                            || this == Short::class.javaObjectType
                            || this == Int::class.javaObjectType
                            || this == Float::class.javaObjectType
                            || this == Long::class.javaObjectType
                            || this == Double::class.javaObjectType
                            || this == Void::class.java))
}

/**
 * A ParameterizedType such as List<String> returns false, because it is not a Class even though
 * its raw type is List.
 */
fun Type.isSubType(clazz: Class<*>): Boolean {
    return (this is Class<*>) && clazz.isAssignableFrom(this)
}
