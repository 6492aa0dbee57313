package validation;

/**
 * Base of the field validation results that the validation use cases emit and the view models
 * match by type (NumericRule, RequiredRule, ...).
 */
public abstract class FieldRule {
}
