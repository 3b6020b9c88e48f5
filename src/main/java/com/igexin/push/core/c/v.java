/*
 * Its a() passes code 23 and the stored string converted by h.access$6100 to h.access$6000.
 */
package com.igexin.push.core.c;

class v
  extends com.igexin.push.b.d
{
  final h b;
  final String a;
  
  v(h outer, String value)
  {
    this.b = outer;
    this.a = value;
  }
  
  @Override
  public void a()
  {
    h.access$6000(h.a(), this.d, 23, h.access$6100(this.b, this.a));
  }
}
