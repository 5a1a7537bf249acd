/*
 * Glide transition that never animates. One shared AbsentValue instance serves every resource
 * type, and a single shared AbsentFactory hands that same instance back for every load, whatever
 * the data source or whether it is the last one.
 */
package app.absent;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class AbsentValue<R> implements Transition<R> {

  final static AbsentValue<?> INSTANCE = new AbsentValue<>();

  private final static TransitionFactory<?> absentFactory = new AbsentFactory();

  /**
   * The unchecked cast cannot fail at run time, because generic types are erased and neither class
   * reads a value of type R.
   */
  @SuppressWarnings("unchecked")
  public static <R> TransitionFactory<R> factory() {
    return (TransitionFactory<R>) absentFactory;
  }

  /**
   * Plays no animation: returns false, so the target sets the resource itself.
   */
  @Override
  public boolean transition(R current, ViewAdapter adapter) {
    return false;
  }

  public static class AbsentFactory<R> implements TransitionFactory<R> {
    @Override
    @SuppressWarnings("unchecked")
    public Transition<R> build(DataSource input, boolean isLast) {
      return (Transition<R>) INSTANCE;
    }
  }
}
