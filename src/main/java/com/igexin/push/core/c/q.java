/*
 * Its a() passes code 17 and f.S, as text, to h.access$5900.
 */
package com.igexin.push.core.c;

class q
  extends com.igexin.push.b.d
{
  final h a;
  
  q(h outer)
  {
    this.a = outer;
  }
  
  @Override
  public void a()
  {
    h.access$5900(h.a(), this.d, 17, String.valueOf(com.igexin.push.core.f.S));
  }
}
