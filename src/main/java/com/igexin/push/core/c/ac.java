/*
 * Its a() passes code 3 and the stored string, unchanged, to h.access$5900.
 */
package com.igexin.push.core.c;

class ac
  extends com.igexin.push.b.d
{
  final h b;
  final String a;
  
  ac(h outer, String value)
  {
    this.b = outer;
    this.a = value;
  }
  
  @Override
  public void a()
  {
    h.access$5900(h.a(), this.d, 3, this.a);
  }
}
