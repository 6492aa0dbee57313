package matching

/**
 * How a business-matching component runs meetings: free ("free"), semi ("semi") or strict
 * ("strict", [BusinessMatchingComponentType]).
 */
sealed class ComponentType

object FreeComponentType : ComponentType()

object SemiComponentType : ComponentType()

object BusinessMatchingComponentType : ComponentType()
