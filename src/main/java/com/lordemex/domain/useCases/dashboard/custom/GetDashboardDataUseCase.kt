/*
 * Nests DashboardNotFoundException, an unchecked exception with no message, inside an otherwise
 * empty class.
 */
package com.lordemex.domain.useCases.dashboard.custom

internal class GetDashboardDataUseCase {
    class DashboardNotFoundException : RuntimeException()
}
