/*
 * Turns each ConnectionState ordinal into a switch case number from 1 to 7. The array is sized
 * from values(), so every ordinal is a valid index. States that are not listed keep the default 0,
 * which matches no numbered case.
 */
package com.lorrerel.view.login.icappassword;

import com.lorrerel.profinanceapi.events2.ConnectionState;

public final class ConnectionStateOrdinalMap {
  
  public static final int[] $EnumSwitchMapping$0 = new int[ConnectionState.values().length];
  
  static {
    $EnumSwitchMapping$0[ConnectionState.FINISH.ordinal()] = 1;
    $EnumSwitchMapping$0[ConnectionState.INCORRECT_SERVER_VERSION.ordinal()] = 2;
    $EnumSwitchMapping$0[ConnectionState.CONNECT_ERROR.ordinal()] = 3;
    $EnumSwitchMapping$0[ConnectionState.CONNECTION_CANCELED.ordinal()] = 4;
    $EnumSwitchMapping$0[ConnectionState.CONNECTION_LOST.ordinal()] = 5;
    $EnumSwitchMapping$0[ConnectionState.CONNECTION_LOST_SSL.ordinal()] = 6;
    $EnumSwitchMapping$0[ConnectionState.PASSWORD_CHANGE_FORCE.ordinal()] = 7;
  }
}
