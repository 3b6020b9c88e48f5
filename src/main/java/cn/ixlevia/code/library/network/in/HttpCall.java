/*
 * Holds a callback interface that hands back a numeric state and a result string.
 */
package cn.ixlevia.code.library.network.in;

public class HttpCall {

    public interface ResultBackListener {
        void resultBack(int state, String result);
    }

}
