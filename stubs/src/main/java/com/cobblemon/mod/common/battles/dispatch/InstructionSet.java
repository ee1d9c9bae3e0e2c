// Stand-in for Cobblemon's InstructionSet.
package com.cobblemon.mod.common.battles.dispatch;

public class InstructionSet {}
