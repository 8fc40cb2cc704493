package unnamed;

public interface ThrowingFunction extends FunctionBase {
    Object invoke(Object arg);
}
