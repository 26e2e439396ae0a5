<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GPS - Users</title>
<script src="${ctx}/js/list.js" data-ctx="${ctx}"></script></head>
<body>
	<h2>Users</h2>
	<p><a href="${ctx}/UserManage/authindex">Authorised users</a></p>
	<form id="search" action="${ctx}/UserManage/SearchUser" onsubmit="return search()">
		Department code <input name="user_depcode">
		Email <input name="user_email">
		Name <input name="user_name">
		<input type="submit" value="Search">
	</form>
	<table id="rows" data-type="1" data-fields="user_depcode,user_email,user_name,user_timezone,user_timezonediff,user_ismanager,user_bpuid">
		<thead><tr><th>cn</th><th>Department code</th><th>Email</th><th>Name</th><th>Time zone</th><th>Time difference</th><th>Manager</th><th>BP uid</th><th></th></tr></thead>
		<tbody></tbody>
	</table>
	<h3>Add</h3>
	<form action="${ctx}/UserManage/add" onsubmit="return add(this)">
		Department code <input name="user_depcode">
		Email <input name="user_email">
		Name <input name="user_name">
		Time zone <input name="user_timezone">
		Time difference <input name="user_timezonediff">
		Manager <input name="user_ismanager">
		BP uid <input name="user_bpuid">
		<input type="submit" value="Add">
	</form>
	<p id="result"></p>
</body>
</html>
