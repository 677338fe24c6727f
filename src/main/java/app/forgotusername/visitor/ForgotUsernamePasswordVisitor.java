/*
 * Visitor callback that receives a ForgotUsernamePasswordFragment through its single visit method.
 */
package app.forgotusername.visitor;

import com.philips.dreammapper.forgotusername.view.ForgotUsernamePasswordFragment;

public interface ForgotUsernamePasswordVisitor {
    void visit(ForgotUsernamePasswordFragment forgotUsernamePasswordFragment);
}
