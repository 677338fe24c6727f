/*
 * Visitor callback that receives a ForgotUsernameFragment through a single visit method.
 */
package app.forgotusername.visitor;

import com.philips.dreammapper.forgotusername.view.ForgotUsernameFragment;

public interface ForgotUsernameVisitor {
    void visit(ForgotUsernameFragment forgotUsernameFragment);
}
