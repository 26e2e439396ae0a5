<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GPS - Add an E2E contact</title>
<script src="${ctx}/js/list.js" data-ctx="${ctx}"></script></head>
<body>
	<h2>Add an E2E contact</h2>
	<p><a href="${ctx}/E2E/index">E2E contacts</a></p>
	<h3>Add</h3>
	<form action="${ctx}/E2E/add" onsubmit="return add(this)">
		Area <select name="e2e_area"><c:forEach items="${areaList}" var="item"><option>${item}</option></c:forEach></select>
		Role <select name="e2e_role"><c:forEach items="${roleList}" var="item"><option>${item}</option></c:forEach></select>
		Tower <select name="e2e_tower"><c:forEach items="${towerList}" var="item"><option>${item}</option></c:forEach></select>
		Email <input name="e2e_email">
		<input type="submit" value="Add">
	</form>
	<p id="result"></p>
</body>
</html>
