package functions;

/**
 * Common base type of the project's functions, such as app.transform.Converter.
 */
public interface FunctionBase {
}
