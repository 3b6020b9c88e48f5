/*
 * Generic callback interface with one method, jump, which passes a value of type T to the
 * implementer.
 */
package cn.caltevan.hilink.river_manager.model.joggle;

public interface JumpClickListener<T> {
    void jump(T t);
}
