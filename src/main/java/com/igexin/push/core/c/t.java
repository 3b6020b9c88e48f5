/*
 * Its a() passes code 8 and f.I, as text, to h.access$5900.
 */
package com.igexin.push.core.c;

class t
  extends com.igexin.push.b.d
{
  final h a;
  
  t(h outer)
  {
    this.a = outer;
  }
  
  @Override
  public void a()
  {
    h.access$5900(h.a(), this.d, 8, String.valueOf(com.igexin.push.core.f.I));
  }
}
