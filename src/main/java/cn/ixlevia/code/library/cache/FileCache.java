/*
 * Declares a public class in the cache package that has no fields or methods.
 */
package cn.ixlevia.code.library.cache;

public class FileCache {
}
