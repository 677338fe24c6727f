/*
 * Parses a source string either as a bare variable name or as a function call with one argument in
 * parentheses. Evaluation reads a variable through the lookup, or passes the argument's value
 * through the named filter.
 */
package app.condition;

import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Expression {

    public final String source;
    // 1 = function call wrapping an argument, 2 = plain variable
    public final int kind;

    public Expression argument;
    public String functionName;

    public Expression(String source) {
        // Finds the first parenthesised run that contains no ')'. For "upper(name)" that gives
        // functionName "upper" and argument "name". Any text after the closing parenthesis is
        // ignored.
        Matcher matcher = Pattern.compile("\\(([^)]+)\\)").matcher(source);
        this.source = source;
        boolean find = matcher.find();
        this.kind = !find ? 2 : 1;
        if (find) {
            this.argument = new Expression(matcher.group(1));
            this.functionName = source.substring(0, matcher.start());
        }
    }

    public Object evaluate(VariableLookup lookUp, ValueFilter valueFilter) throws InterruptedException, ExecutionException {
        if (this.kind == 1) {
            // The argument is evaluated first, recursively, and its value is then handed to the
            // filter under the function name.
            return valueFilter.apply(this.functionName, this.argument.evaluate(lookUp, valueFilter));
        }

        return lookUp.lookup(this.source);
    }
}
