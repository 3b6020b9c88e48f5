/*
 * Its a() passes code 12 and f.M, as text, to h.access$5900.
 */
package com.igexin.push.core.c;

class j
  extends com.igexin.push.b.d
{
  final h a;
  
  j(h outer)
  {
    this.a = outer;
  }
  
  @Override
  public void a()
  {
    h.access$5900(h.a(), this.d, 12, String.valueOf(com.igexin.push.core.f.M));
  }
}
