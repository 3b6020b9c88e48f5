/*
 * Its a() passes code 15 and f.P, as text, to h.access$5900.
 */
package com.igexin.push.core.c;

class o
  extends com.igexin.push.b.d
{
  final h a;
  
  o(h outer)
  {
    this.a = outer;
  }
  
  @Override
  public void a()
  {
    h.access$5900(h.a(), this.d, 15, String.valueOf(com.igexin.push.core.f.P));
  }
}
