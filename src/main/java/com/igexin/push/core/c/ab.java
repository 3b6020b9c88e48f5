/*
 * Its a() passes code 50 when the flag is true, or 49 when it is false, together with the string
 * converted by h.access$6100, to h.access$6000.
 */
package com.igexin.push.core.c;

class ab
  extends com.igexin.push.b.d
{
  final h c;
  final boolean a;
  final String b;
  
  ab(h outer, boolean flag, String value)
  {
    this.c = outer;
    this.a = flag;
    this.b = value;
  }
  
  @Override
  public void a()
  {
    h.access$6000(h.a(), this.d, this.a ? 50 : 49, h.access$6100(this.c, this.b));
  }
}
