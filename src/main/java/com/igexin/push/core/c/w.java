/*
 * Its a() passes code 22 and the stored string converted by h.access$6100 to h.access$6000.
 */
package com.igexin.push.core.c;

class w
  extends com.igexin.push.b.d
{
  final h b;
  final String a;
  
  w(h outer, String value)
  {
    this.b = outer;
    this.a = value;
  }
  
  @Override
  public void a()
  {
    h.access$6000(h.a(), this.d, 22, h.access$6100(this.b, this.a));
  }
}
