// Stand-in for QuickSDK, the channel sign-in and billing SDK.
// It keeps the level and create time; the other values are dropped.
package com.quicksdk.entity;

public class GameRoleInfo {
	private String gameUserLevel;
	private String roleCreateTime;

	public String getGameUserLevel() {
		return gameUserLevel;
	}

	public void setGameUserLevel(String gameUserLevel) {
		this.gameUserLevel = gameUserLevel;
	}

	public String getRoleCreateTime() {
		return roleCreateTime;
	}

	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public void setServerID(String value) {
	}

	public void setServerName(String value) {
	}

	public void setGameRoleName(String value) {
	}

	public void setGameRoleID(String value) {
	}

	public void setVipLevel(String value) {
	}

	public void setGameBalance(String value) {
	}

	public void setPartyName(String value) {
	}

	public void setGameRolePower(String value) {
	}

	public void setPartyId(String value) {
	}

	public void setGameRoleGender(String value) {
	}

	public void setPartyRoleId(String value) {
	}

	public void setPartyRoleName(String value) {
	}

	public void setProfessionId(String value) {
	}

	public void setProfession(String value) {
	}

	public void setFriendlist(String value) {
	}
}
