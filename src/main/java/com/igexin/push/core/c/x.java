/*
 * Its a() passes code 32 and f.N, as text, to h.access$5900.
 */
package com.igexin.push.core.c;

class x
  extends com.igexin.push.b.d
{
  final h a;
  
  x(h outer)
  {
    this.a = outer;
  }
  
  @Override
  public void a()
  {
    h.access$5900(h.a(), this.d, 32, String.valueOf(com.igexin.push.core.f.N));
  }
}
