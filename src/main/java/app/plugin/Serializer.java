/*
 * Converts objects to JSON text and back, for single values or lists of a given class.
 */
package app.plugin;

import java.util.List;

public interface Serializer {

    <T> String toJson(T obj);
    <T> T fromJson(Class<T> cla, String json);
    <T> List<T> fromJsonList(Class<T> cla, String json);

}
