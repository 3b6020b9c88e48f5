/*
 * Subclass of com.igexin.push.b.d whose a() passes code 40 and the boolean flag, as text, to
 * h.access$5900.
 */
package com.igexin.push.core.c;

class aa
  extends com.igexin.push.b.d
{
  final h b;
  final boolean a;
  
  aa(h outer, boolean flag)
  {
    this.b = outer;
    this.a = flag;
  }
  
  @Override
  public void a()
  {
    h.access$5900(h.a(), this.d, 40, String.valueOf(this.a));
  }
}
