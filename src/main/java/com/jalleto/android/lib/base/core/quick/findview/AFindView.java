package com.jalleto.android.lib.base.core.quick.findview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类name：AFindView<br>
 * 类description：控件绑定注解<br>
 * Marks a View field that FindViewUtil fills. The field's own name is the view id's name, so a
 * field named tv_name is bound to the view with id R.id.tv_name. RUNTIME retention lets
 * FindViewUtil read it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AFindView {
}
