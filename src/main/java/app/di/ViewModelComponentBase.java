package app.di;

/**
 * Extended by ViewModelCImpl, which supplies the provider map from a().
 */
public abstract class ViewModelComponentBase
      implements ca.b_2.b_3,
      ea.a_2 {
}
