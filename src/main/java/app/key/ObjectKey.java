package app.key;

import java.security.MessageDigest;

import l3.j_2;

import p2.e_2;

public final class ObjectKey implements e_2 {
  
  private final Object object;
  
  public ObjectKey(Object object) {
    // Stores the value returned by j_2.d rather than the argument.
    this.object = j_2.d(object);
  }
  
  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      // Equality and hashCode both delegate to the wrapped object, keeping them consistent.
      return object.equals(other.object);
    }
    return false;
  }
  
  @Override
  public void a(MessageDigest messageDigest) {
    // Digest uses toString, so distinct objects with equal strings produce the same digest bytes.
    messageDigest.update(object.toString().getBytes(e_2.a));
  }
  
  @Override
  public int hashCode() {
    return object.hashCode();
  }
  
  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
