/*
 * Its a() passes code 2 with f.z to h.access$5900, then calls util f.e() only when util f.c()
 * returns null or a string of five characters or fewer.
 */
package com.igexin.push.core.c;

class ag
  extends com.igexin.push.b.d
{
  final h a;
  
  ag(h outer)
  {
    this.a = outer;
  }
  
  @Override
  public void a()
  {
    h.access$5900(h.a(), this.d, 2, com.igexin.push.core.f.z);
    String value = com.igexin.push.util.f.c();
    if ((value == null) || (value.length() <= 5)) {
      com.igexin.push.util.f.e();
    }
  }
}
