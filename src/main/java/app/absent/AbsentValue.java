package app.absent;

import source.ValueSource;

/**
 * Stateless marker transition; one shared instance serves every type argument.
 */
public class AbsentValue<R> implements Transition2<R> {

  final static AbsentValue<?> INSTANCE = new AbsentValue<>();

  private final static ValueFactory<?> absentFactory = new AbsentFactory();

  /**
   * The unchecked cast holds because the factory never uses R and only returns the shared
   * instance.
   */
  @SuppressWarnings("unchecked")
  public static <R> ValueFactory<R> factory() {
    return (ValueFactory<R>) absentFactory;
  }

  /**
   * Ignores its input and the isLast flag and always returns the same shared instance.
   */
  public static class AbsentFactory<R> implements ValueFactory<R> {
    @Override
    @SuppressWarnings("unchecked")
    public Transition2<R> create(ValueSource input, boolean isLast) {
      return (Transition2<R>) INSTANCE;
    }
  }
}
