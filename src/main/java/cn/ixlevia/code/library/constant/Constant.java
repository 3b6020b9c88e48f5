/*
 * Holds one shared integer constant, PERMISSION_CODE, whose literal 000 is octal zero.
 */
package cn.ixlevia.code.library.constant;

public class Constant {
    public static final int PERMISSION_CODE = 000;
}
