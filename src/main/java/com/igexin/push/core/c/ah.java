/*
 * Its a() passes code 46 and core f.A to h.access$5900.
 */
package com.igexin.push.core.c;

class ah
  extends com.igexin.push.b.d
{
  final h a;
  
  ah(h outer)
  {
    this.a = outer;
  }
  
  @Override
  public void a()
  {
    h.access$5900(h.a(), this.d, 46, com.igexin.push.core.f.A);
  }
}
