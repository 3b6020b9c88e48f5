/*
 * Its a() passes code 16 and f.Q, as text, to h.access$5900.
 */
package com.igexin.push.core.c;

class p
  extends com.igexin.push.b.d
{
  final h a;
  
  p(h outer)
  {
    this.a = outer;
  }
  
  @Override
  public void a()
  {
    h.access$5900(h.a(), this.d, 16, String.valueOf(com.igexin.push.core.f.Q));
  }
}
