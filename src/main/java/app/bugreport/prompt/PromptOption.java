/*
 * Concrete option type that adds nothing to PromptOption2.
 */
package app.bugreport.prompt;

public final class PromptOption extends PromptOption2 {

}
