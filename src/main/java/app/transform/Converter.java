/*
 * Declares a one-method contract mapping an arbitrary object to another.
 */
package app.transform;

import functions.FunctionBase;

public interface Converter extends FunctionBase {
    /**
     * Both argument and result are untyped, so callers cast the result.
     */
    Object convert(Object obj);

}
