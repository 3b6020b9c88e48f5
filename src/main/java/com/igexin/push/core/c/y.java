/*
 * Its a() passes code 6 and f.H, as text, to h.access$5900.
 */
package com.igexin.push.core.c;

class y
  extends com.igexin.push.b.d
{
  final h a;
  
  y(h outer)
  {
    this.a = outer;
  }
  
  @Override
  public void a()
  {
    h.access$5900(h.a(), this.d, 6, String.valueOf(com.igexin.push.core.f.H));
  }
}
